package unnamed;

import java.io.Closeable;
import java.util.ListIterator;

/**
 * 可关闭的迭代器接口
 */
public interface CloseableListIterator<T>
                        extends ListIterator<T>,
                                Closeable {

}
