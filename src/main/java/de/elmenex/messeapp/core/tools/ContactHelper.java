package de.elmenex.messeapp.core.tools;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.realm.person.Company;

import java.util.ArrayList;

/**
 * Opens the system's "new contact" screen filled with an entity's contact details; the result
 * comes back to the fragment with the given request code.
 */
public final class ContactHelper {

    private ContactHelper() {
    }

    public static void addContact(Fragment fragment, TextHolder details, int requestCode) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        putIfSet(intent, ContactsContract.Intents.Insert.NAME, details.name);
        putIfSet(intent, ContactsContract.Intents.Insert.PHONE, details.phone);
        putIfSet(intent, ContactsContract.Intents.Insert.EMAIL, details.email);
        putIfSet(intent, ContactsContract.Intents.Insert.POSTAL, details.address);
        if (!AppUtils.isEmpty(details.webUrl)) {
            // the insert screen has no extra of its own for a web site, it takes a data row
            ArrayList<ContentValues> rows = new ArrayList<>();
            ContentValues website = new ContentValues();
            website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            website.put(ContactsContract.CommonDataKinds.Website.URL, details.webUrl);
            rows.add(website);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, rows);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A person's name, phone, mail address and web site.
     */
    public static void addContact(Fragment fragment, Company person, int requestCode) {
        TextHolder details = new TextHolder();
        details.name = person.getDisplayName();
        details.phone = person.getPhone();
        details.email = person.getEmail();
        details.webUrl = person.getWebsite();
        addContact(fragment, details, requestCode);
    }

    private static void putIfSet(Intent intent, String key, String value) {
        if (!AppUtils.isEmpty(value)) {
            intent.putExtra(key, value);
        }
    }
}
