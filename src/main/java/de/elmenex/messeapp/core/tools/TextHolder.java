package de.elmenex.messeapp.core.tools;

/**
 * Stores the text strings of an entity.
 */
public class TextHolder
{
	/**
	 * Public fields, each null until assigned.
	 */
	public String title;

	public String subtitle;

	public String text;

	public String description;

	public String hint;

	/**
	 * Contact details of an entity, handed to ContactHelper.
	 */
	public String name;
	public String phone;
	public String email;
	public String webUrl;
	public String address;
}
