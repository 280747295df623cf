/*
 * Edits the SMTP settings: host, SSL flag, port, user and password. populate builds input fields
 * from the static Settings values and keeps them on the shared Settings instance. save copies the
 * values from those fields back into the static Settings fields.
 */
package jalvivan;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * SMTP settings form
 */
final class MailSettingsForm extends SettingsForm {

    private final Settings settings;

    public MailSettingsForm(final Settings settings) {
        super(settings, "Sending mails settings");
        this.settings = settings;
        // The choice group is created only once, here, with a single item. populate reuses it and
        // only sets its selection, so index 0 always means the SSL flag.
        settings.sslChoice = new ChoiceGroup("SMTP SSL", ChoiceGroup.MULTIPLE);
        settings.sslChoice.append(App.text((short) 209), null);
    }

    protected final void save() {
        Settings.smtpHost = settings.smtpHostField.getString();
        // Index 0 is the only item appended in the constructor.
        Settings.smtpSsl = settings.sslChoice.isSelected(0);
        try {
            // Short.parseShort rejects values above 32767. Such a port therefore leaves
            // Settings.smtpPort as it was.
            Settings.smtpPort = Short.parseShort(settings.smtpPortField.getString());
        } catch (NumberFormatException exception) {
            // an empty or too large port keeps the previous one
        }
        Settings.smtpUser = settings.smtpUserField.getString();
        Settings.smtpPassword = settings.smtpPasswordField.getString();
    }

    protected final void populate() {
        // Each populate creates new field objects, filled from the current static values and
        // limited to 1000 characters.
        settings.smtpHostField = new TextField("SMTP " + App.text((short) 204), Settings.smtpHost, 1000, TextField.URL);
        settings.smtpPortField = new TextField("SMTP " + App.text((short) 205), String.valueOf(Settings.smtpPort), 1000, TextField.NUMERIC);

        settings.smtpUserField = new TextField("SMTP " + App.text((short) 206), Settings.smtpUser, 1000, TextField.ANY);
        settings.smtpPasswordField = new TextField("SMTP " + App.text((short) 207), Settings.smtpPassword, 1000, TextField.PASSWORD);

        settings.sslChoice.setSelectedIndex(0, Settings.smtpSsl);

        // Removes the old items first, so calling populate again does not add a second copy of the
        // fields.
        this.deleteAll();
        this.append(settings.smtpHostField);
        this.append(settings.sslChoice);
        this.append(settings.smtpPortField);
        this.append(settings.smtpUserField);
        this.append(settings.smtpPasswordField);
    }
}
