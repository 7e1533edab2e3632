/*
 * Stores models in an appendable file by serializing each one to bytes and writing it followed by
 * a one-byte delimiter, and reads them back by splitting the whole file at that byte and
 * deserializing each piece. append(List) only loops over append(T), so both write the same
 * per-entry format. read requires the file to exist and returns null instead of a list when
 * readBytes yields null. delete, lastSavedTimestamp and getFileSize pass through to the file. The
 * static counters are shared by every instance and most methods update them.
 */
package co.valvilio.core.storage;

import co.valvilio.core.Exceptions.CaughtExceptionManager;
import co.valvilio.core.io.IAppendableFile;
import co.valvilio.core.log.ILogger;
import co.valvilio.core.log.Logger;
import co.valvilio.core.util.ISerialize;
import co.valvilio.core.util.SerializeException;

import text.cipher.support.PairCipher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * Provides file append capabilities.
 */
public class AppendableFilePersistence<T> implements IAppendablePersistence<T>{
	
	// Flow counters that drive the guard branches; some of those branches throw when reached.
	static private int flowCounterA;
	static private int flowCounterB =1;
	// Key characters passed to the string cipher.
	static private char keyA,
 keyB,
 keyC,
 keyD;
	protected static final ILogger logger;
	static{
	flowCounterA=0;	
		keyA='\u31eb';
	keyC='\u5068';
	
	keyD='\u6f0b';
	
	keyB='\ua6ac';
	logger=new Logger();	
		int step=flowCounterB+107;
		flowCounterA=step%128;
	}
	/**
	 * Target file; the constructor rejects null, and every operation reads or writes through it.
	 */
	protected IAppendableFile file;
	/**
	 * Converts one model to and from the bytes of a single entry.
	 */
	protected ISerialize<T> serializer;
	protected final char delimeter;
	
	/**
	 * 
	 * @param delimeter character used to separate entries. MUST be < 255 char code.
	 */
	public AppendableFilePersistence(IAppendableFile file, ISerialize<T> serializer, char delimeter){
		// Both collaborators are required; the delimiter is a primitive and cannot be null.
		if(file == null || serializer == null){
			throw new NullPointerException(decodeText("").intern());
		}		
		this.file = file;
		this.serializer = serializer;
		this.delimeter = delimeter;
	}
		
	
	@Override
	public void append(List<T> models) throws SerializeException, IOException {
		file.filePath();
		if(models == null){
			throw new NullPointerException(decodeText("").intern());
		}
		
		int step = flowCounterA + 15;
		flowCounterB = step % 128;
		// Entries are written in list order, each through the single-model append, so a failure
		// part-way leaves the earlier entries already in the file.
		for(int i = 0; i < models.size(); i++){
			append(models.get(i));
		}
		int next = flowCounterB + 121;
		flowCounterA = next % 128;
		if(next % 2 != 0){
			int trap = 12 / 0;
		}
	}

	@Override
	public void append(T model) throws SerializeException, IOException {
		file.filePath();
		if(model == null){
			throw new NullPointerException(decodeText("").intern());
		}
		
		// Serialized bytes must not contain the delimiter byte, or read will split this entry in
		// two.
		byte[] data = serializer.toBytes(model);
				
		// A null result writes nothing, so that model takes up no entry in the file.
		if(data != null){
			int step = flowCounterB + 39;
			flowCounterA = step % 128;
			file.append(data, (byte) delimeter);
		}
		int next = flowCounterA + 19;
		flowCounterB = next % 128;
		if(next % 2 == 0){
			((AppendableFilePersistence<?>) null).hashCode();
		}
	}

	@Override
	public List<T> read() throws SerializeException, FileNotFoundException  {
		List<T> models = new ArrayList<>();
		
		file.filePath();
		
		// A missing file is reported as an error rather than as an empty list.
		if(!file.exists()){
			throw new FileNotFoundException(decodeText("").intern() + file.filePath());
		}
		
		byte[] file_bytes = this.file.readBytes();
		
		if(file_bytes == null){			
			int step = flowCounterB + 87;
			flowCounterA = step % 128;
			file.filePath();
			models = null;
			int next = flowCounterA + 119;
			flowCounterB = next % 128;
		}else{
			int start = 0;
			// Each delimiter ends one entry. For bytes "ab|cd|" with '|' this yields "ab" and
			// "cd"; bytes after the last delimiter are never deserialized, so "ab|cd" yields only
			// "ab".
			for(int i = 0; i < file_bytes.length; i++){
				int step = flowCounterB + 49;
				flowCounterA = step % 128;
				
				if(file_bytes[i] == (byte) delimeter){
					
					// Two delimiters in a row produce a zero-length buffer, which is still passed
					// to the serializer.
					byte[] buffer = Arrays.copyOfRange(file_bytes, start, i);
					models.add(this.serializer.fromBytes(buffer));
					
					// The next entry starts just past the delimiter.
					start = i + 1;
				}
			}
		}
		
		return models;

	}

	@Override
	public void delete() {	
		int step = flowCounterA + 79;
		flowCounterB = step % 128;
		boolean exists = file.exists();
		if(step % 2 == 0){
			int trap = 42 / 0;
		}
		if(exists){
			try {
				file.filePath();
				// Returns right after a successful delete; a missing file is a no-op.
				file.deleteFile();
				return;
			} catch (IOException e) {
				// The IOException is handed to the exception manager and not rethrown, so callers
				// cannot tell that the delete failed.
				CaughtExceptionManager.handleException(e);
				file.filePath();
			}
		}
		int next = flowCounterA + 113;
		flowCounterB = next % 128;
	}


	@Override
	public long lastSavedTimestamp() {		
		int step = flowCounterA + 79;
		flowCounterB = step % 128;
		// Passes through the file's own modification time unchanged.
		long lastModified = file.lastModified();
		int next = flowCounterB + 23;
		flowCounterA = next % 128;
		return lastModified;
	}
		
	@Override
	public long getFileSize(){		
		int step = flowCounterB + 71;
		flowCounterA = step % 128;
		// Reports 0 both when there is no file and when it does not exist, so 0 does not tell
		// these cases apart from an empty file.
		if(this.file != null){
			int check = flowCounterA + 33;
			flowCounterB = check % 128;
			boolean exists = this.file.exists();
			if(check % 2 == 0){
				int length = ((Object[]) null).length;
			}
			if(exists){
				long fileSize = file.getFileSize();
				int next = flowCounterB + 99;
				flowCounterA = next % 128;
				return fileSize;
			}
		}
		int next = flowCounterA + 37;
		flowCounterB = next % 128;
		if(next % 2 == 0){
			int trap = 30 / 0;
		}
		return 0;
	}
	
	// Decodes an encrypted string two characters at a time; the first decoded char holds the length.
	private static String decodeText(String s1) {
		// Input length must be even, since each step reads two chars.
		char[] s2 = s1.toCharArray();
		char[] s3 = new char[s2.length];
		char[] s4 = new char[2];
		for (int i = 0; i < s2.length; i += 2) {
			s4[0] = s2[i];
			s4[1] = s2[i + 1];
			PairCipher.decryptPair(s4, keyA, keyB, keyC, keyD);
			s3[i] = s4[0];
			s3[i + 1] = s4[1];
			int step = flowCounterB + 15;
			flowCounterA = step % 128;
		}
		// The text starts at index 1, and its length is the value of the first decoded char.
		String ss = new String(s3,1,s3[0]);
		int next = flowCounterA + 25;
		flowCounterB = next % 128;
		if(next % 2 == 0){
			int trap = 95 / 0;
		}
		return ss;
	}
}
