package agents;

public interface ReadinessCheck {

    /**
     * Returns whether this is ready.
     */
    boolean isReady();
}
