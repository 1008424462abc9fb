package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.am;

import java.util.HashMap;
import java.util.Map;

/**
 * Its id is the hash set by UnconfirmedDataHandler.updateHash, so it follows name, type and
 * params.
 */
public class PendingRecord extends RealmObject implements Identifiable, am {

	public PendingRecord() {
	}

	@PrimaryKey
	String id;

	/**
	 * Int value of a EnumSet including source flags.
	 *
	 * @see de.elmenex.common.data.repository.ContentType#toFlags(java.util.Collection)
	 */
	int flags;

	/**
	 * Whether this item has been confirmed
	 */
	boolean confirmed;

	public String name;

	String type;

	public String params;


	public ActionType getType() {
		// Null when no type is stored; a stored name matching no ActionType constant makes valueOf
		// throw.
		return i() == null ? null : ActionType.valueOf(i());
	}

	public void setType(ActionType type) {
		d(type.name());
	}

	/**
	 * Pairs are '|'-separated key=value; entries that do not split into exactly two parts are
	 * skipped, later keys win: "a=1|b|c=2=3" gives {a=1}. Null params gives null, not an empty
	 * map.
	 */
	public Map<String, String> getParamMap() {
		if (r_() == null) {
			return null;
		}
		Map<String, String> result = new HashMap<>();
		for (String s : r_().split("\\|")) {
			String[] a = s.split("=");
			if (a.length == 2) {
				result.put(a[0], a[1]);
			}
		}
		return result;
	}

	public void setParams(String params) {
		e(params);
	}

	/**
	 * The first '|' segment, key included: "id=5|x=1" gives "id=5".
	 */
	public String getMainParam() {
		return r_() == null ? null : r_().split("\\|")[0];
	}

	@Override
	public String getId() {
		return e();
	}

	@Override
	public void a(int flags) {
		this.flags = flags;
	}

	@Override
	public void a(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public void b(String id) {
		this.id = id;
	}

	@Override
	public void c(String name) {
		this.name = name;
	}

	@Override
	public void d(String type) {
		this.type = type;
	}

	@Override
	public String e() {
		return id;
	}

	@Override
	public void e(String params) {
		this.params = params;
	}

	@Override
	public int f() {
		return flags;
	}

	@Override
	public boolean g() {
		return confirmed;
	}

	@Override
	public String h() {
		return name;
	}

	@Override
	public String i() {
		return type;
	}

	@Override
	public String r_() {
		return params;
	}

	/**
	 * The location's text, as the feed's location attribute gives it.
	 */
	public String getLocation() {
		return name;
	}

	public void setLocation(String location) {
		c(location);
	}

	public String getLocationText() {
		return name;
	}

	public String getDescription() {
		return name;
	}

	/**
	 * Title of the page a PAGE_LINK location opens: the location's text.
	 */
	public String getLinkTitle() {
		return name;
	}

	/**
	 * Target of the location's action (page id or stand id): the main parameter.
	 */
	public String getTarget() {
		return getMainParam();
	}

	public String getName() {
		return name;
	}
}
