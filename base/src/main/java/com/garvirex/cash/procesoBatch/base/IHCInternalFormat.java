/*
 * Contract for a keyed field store: values are set by key as Object, String or ByteBuffer, then
 * read, removed or serialized to a string.
 */
package com.garvirex.cash.procesoBatch.base;

import java.nio.ByteBuffer;

public interface IHCInternalFormat {
	public void SetField (String key, Object value);
	public void SetField (String key, String value);
	public void SetField (String key, ByteBuffer bValue);
	public Object GetField (String key);
	public void Remove (String key);
	public String Serialize () ;
	public String getStringCampos ();
}
