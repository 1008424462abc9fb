/*
 * Binds a service and a reminder id into a Runnable, so that running it later, on whatever
 * scheduler receives it, calls processReminder with that id.
 */
package de.elmenex.messeapp.core.favorites;

final class SubeventReminderRunnable implements Runnable {

	private final SubeventReminderService service;
	private final String reminderId;

	private SubeventReminderRunnable(SubeventReminderService service, String reminderId) {
		this.service = service;
		this.reminderId = reminderId;
	}

	public static Runnable create(SubeventReminderService service, String reminderId) {
		return new SubeventReminderRunnable(service, reminderId);
	}

	@Override
	public void run() {
		service.processReminder(reminderId);
	}
}
