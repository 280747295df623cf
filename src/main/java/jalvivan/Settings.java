package jalvivan;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * The settings, and the items of the forms that edit them.
 */
final class Settings {

    /**
     * The values are static and shared by all instances, while the form items belong to each
     * instance.
     */
    static String smtpHost = "";
    static boolean smtpSsl = false;
    static short smtpPort = 25;
    static String smtpUser = "";
    static String smtpPassword = "";

    ChoiceGroup sslChoice;
    TextField smtpHostField;
    TextField smtpPortField;
    TextField smtpUserField;
    TextField smtpPasswordField;
}
