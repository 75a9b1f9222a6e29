package app.action;

/** What the client does on an error answer that asks for it. */
public interface ActionHandler {
    void execute();
}
