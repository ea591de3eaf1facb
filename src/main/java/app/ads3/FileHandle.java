/*
 * Pairs an open RandomAccessFile with its FileDescriptor, which is fetched once in the
 * constructor.
 */
package app.ads3;

import java.io.FileDescriptor;
import java.io.RandomAccessFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileHandle {

	public final RandomAccessFile file;
	public final FileDescriptor fileDescriptor;

	public FileHandle(RandomAccessFile randomAccessFile) {
		try {
			this.file = randomAccessFile;
			// getFD can throw IOException, which the catch rethrows unchecked; a null file fails
			// here with NullPointerException.
			FileDescriptor fd = randomAccessFile.getFD();

			// Throws NullPointerException if the descriptor came back null.
			Intrinsics.checkNotNullExpressionValue(fd, "randomAccessFile.fd");
			this.fileDescriptor = fd;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
