/*
 * Stands in for the app's native library "sa" (libsa.so), which MainApplication.onCreate loads
 * with System.loadLibrary("sa"). The real library is not in the tree and hides the app's own
 * values; this one holds none of them and exports nothing. It only lets the load succeed on this
 * host (the build compiles it to target/native, which java.library.path names).
 */
typedef int sa_stand_in_is_empty;
