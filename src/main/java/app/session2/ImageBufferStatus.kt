package app.session2

/** Whether an image is buffered before it is shown. */
enum class ImageBufferStatus { UNBUFFERED, BUFFERED }
