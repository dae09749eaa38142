/*
 * Encrypts or decrypts one file with the cipher named by a transformation string and writes the
 * result next to the input with ".enc" or ".dec" appended. The key bytes come from a fixed string.
 * The key algorithm is the part of the transformation before the first "/", so
 * "DES/ECB/PKCS5Padding" uses a DES key. main encrypts one fixed file with that transformation.
 */
package com.jaldevio.drt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class FileEncryptor {
	private String algo;
	/**
	 * Each call replaces this with the output file. After encrypt() it points at "name.enc", so a
	 * following decrypt() on the same object reads that file and writes "name.enc.dec".
	 */
	private File file;

	public FileEncryptor(String algo, String fileName) {
		this.algo = algo;
		this.file = new File(fileName);
	}

	public void encrypt() throws Exception {

		int bufferSize = 1024;

		FileInputStream fis = new FileInputStream(file);
		file = new File(file.getAbsolutePath() + ".enc");
		FileOutputStream fos = new FileOutputStream(file);

		byte[] keyBytes = "PLACEHDR".getBytes();
		// DES expects an 8-byte key. SecretKeySpec accepts any length, and a wrong size is only
		// rejected when the cipher is initialised.
		SecretKeySpec key = new SecretKeySpec(keyBytes, algo.split("/")[0]);

		Cipher cipher = Cipher.getInstance(algo);
		// ECB takes no IV, so initialising with the key alone is enough for the transformation
		// used in main.
		cipher.init(Cipher.ENCRYPT_MODE, key);

		CipherOutputStream cos = new CipherOutputStream(fos, cipher);

		byte[] buffer = new byte[bufferSize];
		int len;
		while ((len = fis.read(buffer)) != -1) {
			cos.write(buffer, 0, len);
		}

		fis.close();
		// Closing the cipher stream writes the final padded block. The input is read fully before
		// this point.
		cos.flush();
		cos.close();
	}

	public void decrypt() throws Exception {

		int bufferSize = 1024;

		FileInputStream fis = new FileInputStream(file);
		file = new File(file.getAbsolutePath() + ".dec");
		FileOutputStream fos = new FileOutputStream(file);

		byte[] keyBytes = "PLACEHDR".getBytes();
		SecretKeySpec key = new SecretKeySpec(keyBytes, algo.split("/")[0]);

		Cipher cipher = Cipher.getInstance(algo);
		cipher.init(Cipher.DECRYPT_MODE, key);

		CipherInputStream cis = new CipherInputStream(fis, cipher);

		byte[] buffer = new byte[bufferSize];
		int len;
		while ((len = cis.read(buffer)) != -1) {
			fos.write(buffer, 0, len);
		}

		// Closing the CipherInputStream also closes the FileInputStream it wraps.
		cis.close();
		fos.flush();
		fos.close();
	}

	public static void main(String[] args) throws Exception {

		FileEncryptor enc = new FileEncryptor("DES/ECB/PKCS5Padding",
				"F:\\XML ONLINE  EXAM\\XML FOR ALL QUESTION\\XML FORMAT\\IBPS_default.xml");
		enc.encrypt();

	}

}
