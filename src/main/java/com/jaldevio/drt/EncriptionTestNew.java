/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding. Every method builds the same
 * 16-byte key from a fixed ASCII string and uses an IV of 16 zero bytes, which is why output from
 * either encrypt method can be read by either decrypt method. The encrypt methods take plaintext
 * from a file read line by line or directly from a string. The decrypt methods write the plaintext
 * to a ".dec" file or return it as an in-memory stream. main encrypts one fixed file into a
 * sibling file with ".enc" appended.
 */
package com.jaldevio.drt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncriptionTestNew {
	
	
	/**
	 * Exceptions are printed rather than rethrown. An IllegalArgumentException from a bad key size
	 * or a RuntimeException from readFile is not caught and ends the program.
	 */
	public static void main(String[] args) {
		
		try {
			
			encrypt("KEY_PLACEHOLDER_", "F:\\XML ONLINE  EXAM\\XML FOR ALL QUESTION\\XML FORMAT\\IBPS_default.xml","F:\\XML ONLINE  EXAM\\XML FOR ALL QUESTION\\XML FORMAT\\IBPS_default.xml.enc");
			
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Reads the whole input through readFile, so line endings become '\n' and a final '\n' is
	 * always added. The text is then re-encoded with the default charset and written encrypted to
	 * outPutFIle, replacing any existing file.
	 */
	public static void encrypt(String key, String inputFile, String outPutFIle) throws GeneralSecurityException, IOException 
	{
		String data = null;
		
		data = readFile(inputFile);
		
		byte[] raw = "KEY_PLACEHOLDER_".getBytes(Charset.forName("US-ASCII"));
		
		// AES-128 needs exactly 16 key bytes; any other length stops here, before the output file
		// is created.
		if (raw.length != 16) {
			throw new IllegalArgumentException("Invalid key size.");
		}
		
	
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The decrypt methods must use this same zero IV, or the first 16-byte block of the
		// plaintext comes out wrong.
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
	
		File m_file = new File(outPutFIle);
		FileOutputStream out = new FileOutputStream(m_file);
	
		CipherOutputStream cipherOutputStream = new CipherOutputStream(out, cipher); 
		// close() runs the cipher's final step, which writes the last padded block. Without it the
		// output would be cut short and could not be decrypted.
		cipherOutputStream.write(data.getBytes());
		cipherOutputStream.flush();
		cipherOutputStream.close();
		
	}
	
	
	/**
	 * Here inputFile holds the plaintext itself rather than a path, and it is encrypted without
	 * any line-ending changes.
	 */
	public static void encryptDownloadedFileFromString(String key, String inputFile, String outPutFIle) throws GeneralSecurityException, IOException 
	{
		String data= inputFile;
		
		byte[] raw = "KEY_PLACEHOLDER_".getBytes(Charset.forName("US-ASCII"));
		
		if (raw.length != 16) {
			throw new IllegalArgumentException("Invalid key size.");
		}
		
		
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
	
		File m_file = new File(outPutFIle);
		FileOutputStream out = new FileOutputStream(m_file);
	
		CipherOutputStream cipherOutputStream = new CipherOutputStream(out, cipher); 
		cipherOutputStream.write(data.getBytes());
		cipherOutputStream.flush();
		cipherOutputStream.close();
		
		
	}
	
	
	
	/**
	 * Decrypts inputFile byte for byte into a sibling file whose name has ".dec" appended. The
	 * output file is opened before the key is checked.
	 */
	public static void decryptForDecFile(String key, String inputFile) throws GeneralSecurityException, IOException 
	{
		File m_file = new File(inputFile);
	
		FileInputStream input_stream = new FileInputStream(m_file);

		File old_File1 = new File(m_file.getAbsolutePath() + ".dec");
		FileOutputStream out1 = new FileOutputStream(old_File1);

		byte[] raw = "KEY_PLACEHOLDER_".getBytes(Charset.forName("US-ASCII"));
	
		
		if (raw.length != 16) {
			throw new IllegalArgumentException("Invalid key size.");
		}

		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
		
		CipherInputStream cipherInputStream = new CipherInputStream(input_stream, cipher);
		
		// Copies the plaintext in 1024-byte chunks. CipherInputStream removes the padding, so the
		// .dec file has exactly the original length.
		byte[] temp = new byte[1024];
		int num_read = 0;
		
		while ((num_read = cipherInputStream.read(temp)) != -1) {
			out1.write(temp, 0, num_read);
		}
		cipherInputStream.close();
		
		out1.flush();
		out1.close();
	}
	
	
	
	/**
	 * Decrypts the whole file into memory, rebuilding it line by line with '\n' after each line,
	 * prints it, and returns a ByteArrayInputStream over the text. The file is closed before
	 * returning, so the caller only holds the in-memory copy.
	 */
	public static InputStream decrypt(String key, String inputFile) throws GeneralSecurityException, IOException {
		File m_file = new File(inputFile);
	
		FileInputStream input_stream = new FileInputStream(m_file);
		
		byte[] raw = "KEY_PLACEHOLDER_".getBytes(Charset.forName("US-ASCII"));
		if (raw.length != 16) {
			throw new IllegalArgumentException("Invalid key size.");
		}
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
	
		CipherInputStream cipherInputStream = new CipherInputStream(input_stream, cipher);
		
		
		String line;
		StringBuffer buffer=null;
		BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(cipherInputStream));
		buffer=new StringBuffer();
		try
		{
			while((line=bufferedReader.readLine())!=null)
			{
				buffer.append(line).append('\n');
			}
		}
		finally
		{
			bufferedReader.close();
		}
		
		
		System.out.println("FROM FILE "+buffer.toString());
		
		
		
		return new ByteArrayInputStream(buffer.toString().getBytes());
	}
	
	
	
	/**
	 * Reads a text file with the default charset and ends every line with '\n'. For example,
	 * "a\r\nb" becomes "a\nb\n", and an empty file gives "". Any failure is printed and rethrown
	 * as a RuntimeException.
	 */
	public static String readFile(String pathname)
	{
		StringBuffer buffer=null;
		try
		{
			FileInputStream inputstream= new FileInputStream(pathname);
			DataInputStream in = new DataInputStream(inputstream);
			
			BufferedReader vFileInputStream = new BufferedReader(new InputStreamReader(in));
		
			String line;
			buffer = new StringBuffer();
			
			
			while((line=vFileInputStream.readLine()) != null)
			{
			 buffer.append(line).append('\n');
			}
			
			
				System.out.println("READ FILE "+buffer.toString());
			
			
			// Closing the DataInputStream also closes the FileInputStream underneath it.
			in.close();
			}    		
			catch (Exception e)
			{
				System.err.println("Error: " + e.getMessage());
				throw new RuntimeException(e);
			}
		
			return buffer.toString();
    }
	
	
	
	/**
	 * Joins the lines with no separator, so "a\nb" becomes "ab". An IOException is printed and the
	 * text read so far is returned. The stream is always closed.
	 */
	public static String getStringFromInputStream(InputStream is) {

		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		String line;
		try {

			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();

	}
	
	
	
	
}
