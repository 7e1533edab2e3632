/*
 * Downloads one HTTP resource into a local file and can resume after a pause. The worker thread
 * first asks the server for the resource size with a HEAD request. It then reads any existing
 * "<name>.tmp" file, whose fixed 256-byte header records the file name and expected size, and
 * requests only the missing byte range. Received bytes are appended after the header, and the
 * header-free body is copied to the final name once the byte count matches. The caller's thread
 * and the worker share the pause and stop flags, and the worker checks them once per buffer it
 * reads.
 */
package com.app.networkutils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *
 * 这是一个HTTP文件下载类，可实现断点续传功能。
 *
 */
public class DopoolDownloader {

	public static final boolean DEBUG = false;
	public static final String TAG = "DopoolDownloader";

	public String mUrl;
	public String mLocalDir;
	public String mLocalName;
	public Context mContext;
	/**
	 * Volatile because pause() writes it on the caller's thread while the worker thread polls it
	 * on every read.
	 */
	public volatile boolean mIsPaused;
	public volatile boolean mIsStopped;
	/**
	 * Selects the storage API: true opens plain File streams under mLocalDir, false opens Context
	 * private files by bare file name.
	 */
	public boolean mExistSDCard;
	public OnDownloadListener mOnDownloadListener;
	/**
	 * Non-null while a worker is running; run() clears it in its finally block, so a later start()
	 * can launch a new worker that resumes from the tmp file.
	 */
	public DownloadThread mDownloadThread;
	public boolean mOutPermission = false;

	public final static int ERROR_FILE_NOT_FOUND_EXCEPTION = 1;
	public final static int ERROR_IO_EXCEPTION = 2;
	public final static int ERROR_MALFORMED_URL_EXCEPTION = 3;

	/**
	 * 构造方法
	 *
	 * @param url
	 *            目标文件地址
	 * @param localDir
	 *            本地存放路径
	 * @param context
	 *            Context
	 */
	public DopoolDownloader(String url, String localDir, Context context) {
		this(url, localDir, null, null, context);
	}

	/**
	 * 构造方法
	 * 
	 * @param url
	 *            目标文件地址
	 * @param localDir
	 *            本地存放路径
	 * @param onDownloadListener
	 *            OnDownloadListener
	 * @param context
	 *            Context
	 */
	public DopoolDownloader(String url, String localDir,
			OnDownloadListener onDownloadListener, Context context) {
		this(url, localDir, null, onDownloadListener, context);
	}

	/**
	 * 构造方法
	 * 
	 * @param url
	 *            目标文件地址
	 * @param localDir
	 *            本地存放路径
	 * @param localName
	 *            本地文件名
	 * @param context
	 *            Context
	 */
	public DopoolDownloader(String url, String localDir, String localName,
			Context context) {
		this(url, localDir, localName, null, context);
	}

	/**
	 * 构造方法
	 * 
	 * @param url
	 *            目标文件地址
	 * @param localDir
	 *            本地存放路径
	 * @param localName
	 *            本地文件名，如果传null或空，将自动使用url中的文件名
	 * @param onDownloadListener
	 *            OnDownloadListener
	 * @param context
	 *            Context
	 */
	public DopoolDownloader(String url, String localDir, String localName,
			OnDownloadListener onDownloadListener, Context context) {
		// Holding the application context rather than the caller's context keeps the worker from
		// referencing a short-lived component.
		mContext = context.getApplicationContext();
		mUrl = url;
		// Only one trailing separator is removed, so paths built later as dir + separator + name
		// have a single separator.
		if (localDir.endsWith(File.separator)) {
			mLocalDir = localDir.substring(0, localDir.length() - 1);
		} else {
			mLocalDir = localDir;
		}
		mLocalName = localName;
		mOnDownloadListener = onDownloadListener;
		if (localName == null || "".equals(localName)) {
			mLocalName = url.substring(url.lastIndexOf('/') + 1)
					.replace('?', '_').replace('&', '_').replace('=', '_');
		}
		mIsPaused = false;
		mIsStopped = false;
	}

	/**
	 * 获得URL对应的资源在服务器上的长度。
	 *
	 * @param url
	 *            URL
	 * @return 资源长度，获取失败时返回-1
	 */
	public static int getContentLength(String url) {
		HttpURLConnection conn = null;
		int contentLength = -1;
		try {
			// A HEAD request returns headers only, so the size is known without transferring the
			// body.
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("HEAD");

			conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			conn.setRequestProperty("Referer", url);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Connection", "Keep-Alive");

			conn.connect();
			int status = conn.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK
					|| status == HttpURLConnection.HTTP_PARTIAL) {
				// The size is taken only on 200 or 206; any other status, a missing header, or an
				// exception leaves the result at -1.
				contentLength = conn.getHeaderFieldInt("Content-Length", -1);
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return contentLength;
	}

	/**
	 * 是否将文件下载到SD卡
	 * 
	 * @param existSDCard
	 *            是否将文件下载到SD卡
	 */
	public void setApk2Sdcard(boolean existSDCard) {
		mExistSDCard = existSDCard;
	}

	/**
	 * 设置下载状态监听器
	 * 
	 * @param listener
	 *            OnDownloadListener
	 */
	public void setOnDownloadListener(OnDownloadListener listener) {
		mOnDownloadListener = listener;
	}
	
	/**
	 * 下载完成保存文件后将其权限设为755。
	 */
	public void setOuterPermission(){
		mOutPermission=true;
	}

	/**
	 * 开始启动下载线程
	 */
	public void start() {
		// onStart is called on every start() call, even when no new worker is created below.
		if (mOnDownloadListener != null) {
			mOnDownloadListener.onStart(mUrl, mLocalName);
		}
		// Once stop() has been called, or a download has completed, mIsStopped stays true and
		// start() no longer creates a worker; calling start() while a worker runs does nothing
		// either.
		if (!mIsStopped && mDownloadThread == null) {
			mIsPaused = false;
			mDownloadThread = new DownloadThread();
			mDownloadThread.start();
		}
	}

	/**
	 * 暂停下载线程。
	 */
	public void pause() {
		// The worker sees this flag after its next read and exits without renaming, so the tmp
		// file keeps its bytes for a later start().
		mIsPaused = true;
	}

	/**
	 * 停止下载线程。不可再继续使用。
	 */
	public void stop() {
		mIsStopped = true;
	}

	/**
	 * 将本地临时文件删除。
	 * 
	 * @return 是否删除了一个文件
	 */
	public boolean removeTmpFile() {
		// This is the same tmp path the worker builds, so deleting it makes the next run start
		// from byte 0.
		File file = new File(mLocalDir + File.separator + mLocalName
				+ TmpFileHeader.POSTFIX);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	// 读取临时文件的文件头信息，返回一个TmpFileHeader。
	private TmpFileHeader readTmpFileHeader(File file) {
		TmpFileHeader header = null;
		// Returns null for a missing file, a file shorter than 256 bytes, a wrong magic prefix, or
		// a name that differs from the file's own name; the worker then treats the tmp file as
		// new.
		if (file.isFile() && file.exists()) {
			InputStream is = null;
			byte[] buffer = new byte[TmpFileHeader.LENGTH];
			try {
				if (mExistSDCard) {
					is = new BufferedInputStream(new FileInputStream(file));
				} else {
					is = new BufferedInputStream(mContext.openFileInput(file
							.getName()));
				}
				// Reading byte by byte stops early at end of stream, and the check below then
				// rejects a short header.
				int i = 0;
				for (; i < TmpFileHeader.LENGTH; i++) {
					int c = is.read();
					if (c < 0) {
						break;
					}
					buffer[i] = (byte) c;
				}
				if (i == TmpFileHeader.LENGTH) {
					i = 0;
					boolean validity = true;
					String magic = TmpFileHeader.MAGIC;
					for (; i < magic.length(); i++) {
						if (buffer[i] != magic.charAt(i)) {
							validity = false;
						}
					}
					if (validity) {
						byte nameLength;
						// The header layout is the magic text, one length byte, the name bytes,
						// space padding, and 4 size bytes at offset 252.
						nameLength = buffer[i++];
						String tmpFileName = new String(buffer, i, nameLength);
						i += nameLength;
						if (tmpFileName.equals(file.getName())
								&& nameLength < TmpFileHeader.LENGTH
										- magic.length() - 1
										- TmpFileHeader.FILE_SIZE_FIELD_LENGTH) {
							// Jumps over the padding straight to the size field, whatever the name
							// length was.
							i = TmpFileHeader.LENGTH
									- TmpFileHeader.FILE_SIZE_FIELD_LENGTH;
							int fileSize;
							// The size is stored big-endian: for example, bytes 00 10 00 00 decode
							// to 1048576.
							fileSize = (buffer[i++] & 0xFF) << 24;
							fileSize |= (buffer[i++] & 0xFF) << 16;
							fileSize |= (buffer[i++] & 0xFF) << 8;
							fileSize |= (buffer[i++] & 0xFF);
							header = new TmpFileHeader();
							header.mFileName = tmpFileName;
							header.mFileLength = fileSize;
						}
					}
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return header;
	}

	// copy tmpfile to normal file
	private boolean tmpFileToNormalFile(File tmpFile, File normalFile) {
		// Any earlier final file is removed first, and the copy below recreates it.
		if (normalFile.exists()) {
			normalFile.delete();
		}
		OutputStream os = null;
		InputStream is = null;
		boolean result;
		try {
			if (mExistSDCard) {
				os = new BufferedOutputStream(new FileOutputStream(normalFile));
			} else {
				os = new BufferedOutputStream(mContext.openFileOutput(
						normalFile.getName(), Context.MODE_PRIVATE));
			}
			if (mExistSDCard) {
				is = new BufferedInputStream(new FileInputStream(tmpFile));
			} else {
				is = new BufferedInputStream(mContext.openFileInput(tmpFile
						.getName()));
			}

			// skip header
			for (int i = 0; i < TmpFileHeader.LENGTH && is.read() != -1; i++)
				;
			byte[] buffer = new byte[DownloadThread.BUFFER_SIZE];
			int count = -1;
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
			result = true;
		} catch (FileNotFoundException e) {
			result = false;
		} catch (IOException e) {
			result = false;
		} finally {
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		// The chmod runs only after a successful copy. Its own failure does not change the result.
		if (mOutPermission && result){
			String chmod = "chmod 755 " + normalFile.getAbsolutePath();
			Runtime runtime = Runtime.getRuntime();
			Process process = null;
			try {
				process = runtime.exec(chmod);
				process.waitFor();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				Thread.currentThread().interrupt();
			} finally {
				if (process != null) {
					process.destroy();
				}
			}
		}
		return result;
	}

	// write tmp file header
	private boolean writeTmpFileHeader(OutputStream outputStream,
			TmpFileHeader header) {
		try {
			// The name must be shorter than 256 - 17 - 1 - 4 = 234 bytes, so that the magic,
			// length byte, name and size field fit in the 256-byte header.
			if (header.mFileName.getBytes().length < TmpFileHeader.LENGTH
					- TmpFileHeader.MAGIC.length() - 1
					- TmpFileHeader.FILE_SIZE_FIELD_LENGTH) {
				int i = 0;

				// write magic value.
				outputStream.write(TmpFileHeader.MAGIC.getBytes());
				i += TmpFileHeader.MAGIC.getBytes().length;

				// write file name.
				outputStream.write(header.mFileName.getBytes().length);
				i++;
				outputStream.write(header.mFileName.getBytes());
				i += header.mFileName.getBytes().length;

				// write as space.
				while (i < TmpFileHeader.LENGTH
						- TmpFileHeader.FILE_SIZE_FIELD_LENGTH) {
					outputStream.write(' ');
					i++;
				}

				// write file size.
				outputStream.write((header.mFileLength >> 24) & 0xFF);
				outputStream.write((header.mFileLength >> 16) & 0xFF);
				outputStream.write((header.mFileLength >> 8) & 0xFF);
				outputStream.write((header.mFileLength) & 0xFF);
			}
			// ok, return true as complete successful.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	// ////////////////////////inner class////////////////////////////////

	public static class TmpFileHeader {
		// magic tag to identify this file is a tmp file.
		public static final String MAGIC = "Dopool Downloader";
		// header length in bytes.
		public static final int LENGTH = 256; 
		/**
		 * The size field takes the final 4 bytes of the header, at offset 256 - 4 = 252.
		 */
		public static final int FILE_SIZE_FIELD_LENGTH = 4;
		public static final String POSTFIX = ".tmp";

		public int mFileLength;
		public String mFileName;

		/**
		 * Instances are created only inside the downloader, when reading or writing a header.
		 */
		private TmpFileHeader() {
		}
	}

	public class DownloadThread extends Thread {

		/**
		 * 16 KB read buffer, also used when copying the tmp file to the final file.
		 */
		public static final int BUFFER_SIZE = 1024 * 16;

		private DownloadThread() {
		}

		@Override
		public void run() {
			int originalFileSize = getContentLength(mUrl);
			int offset = 0;
			File tmpFile = new File(mLocalDir + File.separatorChar + mLocalName
					+ TmpFileHeader.POSTFIX);
			TmpFileHeader tmpFileHeader = readTmpFileHeader(tmpFile);
			if (tmpFileHeader != null) {
				// The bytes already downloaded are the tmp file length minus the header: a
				// 1256-byte tmp file gives offset 1000.
				offset = (int) tmpFile.length() - TmpFileHeader.LENGTH;
				// offset==-TmpFileHeader.LENGTH means the length of tmp file is
				// 0 and there isn't any bytes from remote resource.

				// check the origin file size is same as the length in tmp file
				// header or not.
				if (originalFileSize > 0
						&& originalFileSize != tmpFileHeader.mFileLength) {
					offset = 0;
					tmpFileHeader.mFileLength = originalFileSize;
				}
			}
			// Without a known size, the code cannot tell whether the stored bytes are complete, so
			// it always downloads from the start.
			if (originalFileSize < 0) {
				offset = 0; // can't get content length header from remote
							// service, then set offset to 0 force.
			}

			HttpURLConnection conn = null;
			// 下载总大小
			int totalSize = 0;
			boolean isAppend = true;
			InputStream is = null;
			OutputStream os = null;
			try {
				// skip the request when the tmp file already holds the whole resource
				if (originalFileSize < 0 || offset < originalFileSize) {
					conn = (HttpURLConnection) new URL(mUrl).openConnection();
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
					conn.setRequestProperty("Referer", mUrl);
					conn.setRequestProperty("Charset", "UTF-8");
					if (offset > 0 && originalFileSize > 0) {
						// With offset 1000 and size 5000, this sends "Range: bytes=1000-5000". A
						// 206 reply is appended to the tmp file.
						conn.setRequestProperty("Range", "bytes=" + offset + "-"
								+ originalFileSize);
					}
					conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
					conn.setRequestProperty("Connection", "Keep-Alive");

					conn.connect();
					int status = conn.getResponseCode();
					if (status == HttpURLConnection.HTTP_OK
							|| status == HttpURLConnection.HTTP_PARTIAL) {
						File dir = new File(mLocalDir);
						if (!dir.exists()) {
							if (!dir.mkdirs()) {
								throw new IOException("can not create diretory "
										+ mLocalDir);
							}
						}
						// A 200 reply means the server sent the whole body, so the tmp file is
						// rewritten from the start and offset is reset to match.
						if (status == HttpURLConnection.HTTP_OK) {
							isAppend = false;
							offset = 0;
						}

						is = new BufferedInputStream(conn.getInputStream());
						if (mExistSDCard) {
							os = new BufferedOutputStream(new FileOutputStream(
									tmpFile, isAppend));
						} else {
							if (!isAppend) {
								os = new BufferedOutputStream(mContext
										.openFileOutput(tmpFile.getName(),
												Context.MODE_PRIVATE));
							} else {
								os = new BufferedOutputStream(
										mContext.openFileOutput(tmpFile.getName(),
												Context.MODE_APPEND));
							}
						}
						// A fresh header is written when there was no valid header or the file is
						// being overwritten; an appended file keeps its existing header.
						if (tmpFileHeader == null || !isAppend) {
							tmpFileHeader = new TmpFileHeader();
							tmpFileHeader.mFileName = tmpFile.getName();
							tmpFileHeader.mFileLength = originalFileSize;
							if (!writeTmpFileHeader(os, tmpFileHeader)) {
								throw new IOException("write tmp file header failed.");
							}
						}

						byte[] buffer = new byte[BUFFER_SIZE];
						int count = -1;
						boolean invokeDownloadListener = false;
						int flagTotalCount = -1;
						if (originalFileSize > 0) {
							// Progress is reported about once per 1% of the size: with 1,000,000
							// bytes the counter starts at 10000 and a 16384-byte read drops it
							// below 0, so it fires and resets. With an unknown size, every read
							// reports.
							flagTotalCount = originalFileSize / 100;
						}
						while ((count = is.read(buffer)) > 0) {
							// On pause or stop, the chunk just read is not written, so the tmp
							// file length still counts only the bytes stored.
							if (mIsStopped || mIsPaused) {
								break;
							}
							os.write(buffer, 0, count);
							totalSize += count;
							if (originalFileSize > 0) {
								flagTotalCount -= count;
								if (flagTotalCount < 0) {
									invokeDownloadListener = true;
									flagTotalCount = originalFileSize / 100;
								} else {
									invokeDownloadListener = false;
								}
							} else {
								invokeDownloadListener = true;
							}
							if (invokeDownloadListener
									&& mOnDownloadListener != null) {
								mOnDownloadListener.onDownloaded(offset + totalSize,
										originalFileSize, mUrl);
							}
						} // end while
						os.flush();
					} // end if
				}
				if (!mIsPaused && !mIsStopped) {
					// A known size must equal offset plus bytes received. An unknown size (-1)
					// skips the check, and whatever arrived is accepted.
					if (originalFileSize >= 0
							&& (originalFileSize != (offset + totalSize))) {
						throw new IOException(
								"data size mismatch , delete the tmp file than restart downloading.");
					}

					// rename file.
					File normalFile = new File(mLocalDir + File.separatorChar
							+ mLocalName);
					// The final file is a copy without the header, not a rename. The tmp file is
					// deleted only after the copy succeeds.
					if (!tmpFileToNormalFile(tmpFile, normalFile)) {
						throw new IOException("rename file " + tmpFile.getName()
								+ " to " + mLocalName + " failed.");
					}
					// remove tmp file.
					if (!tmpFile.delete()) {
						Log.w(TAG, "delete tmp file failed.");
					}

					// Marks the downloader finished so a later start() does not download again.
					mIsStopped = true;
					if (mOnDownloadListener != null) {
						mOnDownloadListener.onDownloadCompleted(offset
								+ totalSize, mUrl, mLocalDir, mLocalName);
					}
				}
			} catch (MalformedURLException e) {
				// MalformedURLException and FileNotFoundException are subclasses of IOException,
				// so they must be caught before it to get their own error codes.
				if (mOnDownloadListener != null) {
					mOnDownloadListener.onError(
							ERROR_MALFORMED_URL_EXCEPTION, e.getMessage(), mUrl);
				}
			} catch (FileNotFoundException e) {
				if (mOnDownloadListener != null) {
					mOnDownloadListener.onError(ERROR_FILE_NOT_FOUND_EXCEPTION,
							e.getMessage(), mUrl);
				}
			} catch (IOException e) {
				if (mOnDownloadListener != null) {
					mOnDownloadListener.onError(ERROR_IO_EXCEPTION,
							e.getMessage(), mUrl);
				}
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				if (os != null) {
					try {
						os.flush();
						os.close();
					} catch (IOException e) {
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
				// Clearing the reference in finally, after every exit path, lets start() launch a
				// new worker after a pause or an error.
				mDownloadThread = null;
			}
		}
	}

	/**
	 * 下载状态监听器
	 *
	 */
	public interface OnDownloadListener {
		/**
		 * 文件下载开始时被调用
		 * 
		 * @param url
		 *            目标文件地址
		 * @param localName
		 *            本地文件名
		 */
		public void onStart(String url, String localName);

		/**
		 * 下载过程中报告已下载的文件总大小时被调用
		 * 
		 * @param downloadedSize
		 *            已下载的文件总大小
		 * @param totalSize
		 *            要下载的文件总大小，无法获取文件长度时该参数为-1
		 * @param url
		 *            目标文件地址
		 */
		public void onDownloaded(int downloadedSize, int totalSize, String url);

		/**
		 * 文件下载完成时被调用。
		 * 
		 * @param downloadSize
		 *            文件总大小
		 * @param url
		 *            目标文件地址
		 * @param localDir
		 *            本地存放路径
		 * @param localName
		 *            本地文件名
		 */
		public void onDownloadCompleted(int downloadSize, String url,
				String localDir, String localName);

		/**
		 * 发生错误时被调用。
		 * 
		 * @param errorCode
		 *            错误码，其值可为DopoolDownloader中定义的ERROR_FILE_NOT_FOUND_EXCEPTION
		 *            ，ERROR_IO_EXCEPTION ， ERROR_MALFORMED_URL_EXCEPTION。
		 * @param message
		 *            错误消息
		 * @param url
		 *            目标文件地址
		 */
		public void onError(int errorCode, String message, String url);
	}
}
