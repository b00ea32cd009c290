// Stand-in for Luban (top.zibin.luban, not served by any registry), written from the app's calls:
// decides which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
