/* Stand-in for Luban (top.zibin.luban), the image compressor, which no registry serves: only the
 * members the app calls. */
package top.zibin.luban;

/** Says whether the file at a path is to be compressed; other files are handed back as they are. */
public interface CompressionPredicate {
    boolean apply(String path);
}
