package disposable

/**
 * Something that holds handles to release; DisposableBag and EmptyDisposable are the kinds.
 */
interface Disposable
