/*
 * Shows a row of social media icons for a detail page and opens the matching link on tap. bind
 * loads seven links through the keyed getter into links, sets each icon active or inactive, and
 * shows the row only when at least one link exists and the app config allows it. onClick reads the
 * entity name for analytics, maps the tapped view id back to its key and opens that link.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fieldaccess.DetailPageBase.CategoryType;
import de.elmenex.messeapp.core.fieldaccess.FieldGetter;
import de.elmenex.messeapp.core.fieldaccess.LookupException;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenter showing the social media links of a details page.
 * 
 */
public class SocialMediaPresenter extends DetailBlockPresenter implements View.OnClickListener {
	
	/**
	 * ENTITY_NAME has no icon; it only supplies the name appended to the analytics path in
	 * onClick.
	 */
	public static enum SocialMediaKey {
		ENTITY_NAME,
		FACEBOOK,
		XING,
		LINKED_IN,
		TWITTER,
		GOOGLE,
		YOUTUBE,
		PINTEREST
	}

	private FieldGetter<SocialMediaKey, String> keyedLoader;
    
    private View rootView;
    /**
     * Filled by bind and read by onClick, so a tap only finds a link after bind has run.
     */
    private Map<SocialMediaKey, String> links;


	/**
	 * The row is inflated without attaching and then appended to layout, so it appears after
	 * existing children.
	 */
	public SocialMediaPresenter(LinearLayout layout, FieldGetter<SocialMediaKey, String> keyedLoader) {
		this.keyedLoader = keyedLoader;
		links = new HashMap<SocialMediaKey, String>();
		
        // get the base layout
        rootView = AppUtils.layoutInflater(AppContext.getInstance().getCurrentActivity()).inflate(R.layout.detail_block_socialmedia, layout, false);
        layout.addView(rootView);
    }
    
    @Override
	public void bind(CategoryType category) {
		
        // Lookups run in key order; if one throws, the keys after it are never stored and stay
        // null, which bindIcon treats as no link.
        try {
			links.put(SocialMediaKey.FACEBOOK, this.keyedLoader.get(SocialMediaKey.FACEBOOK));
			links.put(SocialMediaKey.XING, this.keyedLoader.get(SocialMediaKey.XING));
			links.put(SocialMediaKey.LINKED_IN, this.keyedLoader.get(SocialMediaKey.LINKED_IN));
			links.put(SocialMediaKey.TWITTER, this.keyedLoader.get(SocialMediaKey.TWITTER));
			links.put(SocialMediaKey.GOOGLE, this.keyedLoader.get(SocialMediaKey.GOOGLE));
			links.put(SocialMediaKey.YOUTUBE, this.keyedLoader.get(SocialMediaKey.YOUTUBE));
			links.put(SocialMediaKey.PINTEREST, this.keyedLoader.get(SocialMediaKey.PINTEREST));
		} catch (LookupException e) {
			Log.e("SMPresenter", "init failed: ", e);
			// This GONE is not final: the visibility check below runs anyway and shows the row
			// again if an earlier lookup produced a link.
			rootView.setVisibility(View.GONE);
		}
        
        // Non-short-circuit |= makes every icon get bound even after one link is found; e.g. only
        // TWITTER set gives false, false, false, true, ... and ends true.
        boolean hasContent = false;
        hasContent |= bindIcon(links.get(SocialMediaKey.FACEBOOK), R.id.ivFacebook, R.drawable.ic_socialicon_facebook, R.drawable.ic_socialicon_facebook_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.XING), R.id.ivXing, R.drawable.ic_socialicon_xing, R.drawable.ic_socialicon_xing_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.LINKED_IN), R.id.ivLinkedin, R.drawable.ic_socialicon_linkedin, R.drawable.ic_socialicon_linkedin_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.TWITTER), R.id.ivTwitter, R.drawable.ic_socialicon_twitter, R.drawable.ic_socialicon_twitter_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.GOOGLE), R.id.ivGoogle, R.drawable.ic_socialicon_googleplus, R.drawable.ic_socialicon_googleplus_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.YOUTUBE), R.id.ivYoutube, R.drawable.ic_socialicon_youtube, R.drawable.ic_socialicon_youtube_inactive);
        
        hasContent |= bindIcon(links.get(SocialMediaKey.PINTEREST), R.id.ivPinterest, R.drawable.ic_socialicon_pinterest, R.drawable.ic_socialicon_pinterest_inactive);
        
        // The row is hidden when the showLanguage config flag is off or no icon is active, and
        // shown otherwise.
        if(!AppConfig.getCurrent().showLanguage || !hasContent) {
            rootView.setVisibility(View.GONE);
        }
        else {
            rootView.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Holds nothing that needs releasing.
	 */
	@Override
	public void close() {
	}
    
    
    /**
     * Returns true only for a non-empty url; only then does the icon get the active drawable and
     * this click listener, so inactive icons set here react to no taps.
     */
    private boolean bindIcon(String url, int resId, int activeId, int inactiveId) {
    	boolean linkExits = false;
    	
		ImageView iv = (ImageView) rootView.findViewById(resId);

		if(!StringFormatter.isEmpty(url)) {
			linkExits = true;

			iv.setImageResource(activeId);
			iv.setOnClickListener(this);
		}
		else {
			iv.setImageResource(inactiveId);
		}
    	
    	return linkExits;
    }

	/**
	 * The entity name is looked up before anything else; if that lookup fails, the tap is logged
	 * and no link is opened.
	 */
	@Override
	public void onClick(View v) {
		String locationName;
		try {
			locationName = this.keyedLoader.get(SocialMediaKey.ENTITY_NAME);
		} catch (LookupException e) {
			Log.e("SMPresenter", "no name given", e);
			return;
		}
		
		// The tracked screen path is the exhibitor channel prefix followed directly by the entity
		// name.
		AnalyticsTracker.getInstance().trackScreen(AnalyticsTracker.TrackedPath.SM_CHANNEL_EXHIBITOR + locationName, null);
		
    	BaseActivity activity = AppContext.getInstance().getCurrentActivity();
    	
    	String link = null;
		if(v.getId() == R.id.ivFacebook) {
			link = links.get(SocialMediaKey.FACEBOOK);
		}
		else if(v.getId() == R.id.ivGoogle) {
			link = links.get(SocialMediaKey.GOOGLE);
		}
		else if(v.getId() == R.id.ivTwitter) {
			link = links.get(SocialMediaKey.TWITTER);
		}
		else if(v.getId() == R.id.ivXing) {
			link = links.get(SocialMediaKey.XING);
		}
		else if(v.getId() == R.id.ivLinkedin) {
			link = links.get(SocialMediaKey.LINKED_IN);
		}
		else if(v.getId() == R.id.ivYoutube) {
			link = links.get(SocialMediaKey.YOUTUBE);
		}
		else if(v.getId() == R.id.ivPinterest) {
			link = links.get(SocialMediaKey.PINTEREST);
		}
		
		// A view id matching none of the icons, or a key whose link was never stored, leaves link
		// null and nothing opens.
		if(link != null) {
			AppUtils.openUrl(activity, link);
		}
    }
}
