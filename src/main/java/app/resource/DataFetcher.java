package app.resource;

/** Data held in memory for an image load: its size, class and value, and its release. */
public interface DataFetcher<T> {
    int size();

    void cleanup();

    Class<T> getDataClass();

    T get();
}
