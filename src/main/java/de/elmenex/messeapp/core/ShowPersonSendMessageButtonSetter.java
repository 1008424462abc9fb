/*
 * Stateless singleton forwarding its argument to AppSettings.setShowPersonSendMessageButton after
 * a Boolean cast; a non-Boolean value throws ClassCastException and AppSettings is never called.
 */
package de.elmenex.messeapp.core;

import de.elmenex.commons.util.function.Setter;

final class ShowPersonSendMessageButtonSetter implements Setter {

	private static final ShowPersonSendMessageButtonSetter instance = new ShowPersonSendMessageButtonSetter();

	private ShowPersonSendMessageButtonSetter() {
	}

	public static Setter getInstance() {
		return instance;
	}

	@Override
	public void set(Object value) {
		AppSettings.setShowPersonSendMessageButton((Boolean) value);
	}
}
