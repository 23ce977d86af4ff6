/*
 * Single-method callback that hands a File to its receiver.
 */
package callback;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
