package k;

/** Whether the assistant's services were switched on from the Home tab. */
public final class ServiceSwitch {

    private static final ServiceSwitch INSTANCE = new ServiceSwitch();
    private volatile boolean enabled;

    public static ServiceSwitch getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
