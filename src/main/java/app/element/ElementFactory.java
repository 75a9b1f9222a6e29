package app.element;

public interface ElementFactory {
    ElementRenderer createElement(ElementSource elementSource);
}
