package unnamed;

/**
 * The answer to a server request, delivered on the main thread: onSuccess with the reply's data,
 * or onFail with the reply's errno and content when errno is not 0. When the server cannot be
 * reached, or its reply cannot be read, errno is -1 and the message says why.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFail(int errno, String message);
}
