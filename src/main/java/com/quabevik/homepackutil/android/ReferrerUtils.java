/*
 * Turns a query-style referrer string into a map from keys to values. It can also expand one
 * stored value into further pairs in the same map.
 */
package com.quabevik.homepackutil.android;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ReferrerUtils {
	
	public static Map<String, String> getMapFromReferrer(String campaign) {
		
		Map<String, String> referrer = new HashMap<String, String>();
		
		try {	
				String[] referrerValues = campaign.split("&");
				
				for ( String referrerValue : referrerValues ){
					
					// Only the text between the first and second "=" is kept, so "a=b=c" yields
					// a→b, while "a" or "a=" is dropped. A decoding error ends the loop and keeps
					// the pairs already added.
					String[] kv = referrerValue.split("=");
					
					if (kv.length >= 2) {
						String key = kv[0];
						String value = URLDecoder.decode(kv[1], "UTF-8");
						referrer.put(key, value);
					}
				}
		
		} catch (Exception e){
			
		}	
			
		return referrer;
	}
	
	/**
	 * Mutates and returns the given map: pairs taken from the value under key are added without
	 * URL decoding and overwrite existing keys.
	 */
	public static Map<String, String> parseReferrerValue(String key, Map<String,String> referrer) {
		
		try {
			String value = referrer.get(key);
			if (value != null) {
				String[] referrerValues = value.split("&");
				for ( String referrerValue : referrerValues ){
					String[] kv = referrerValue.split("=");
					
					if (kv.length >= 2)  {
						String k = kv[0];
						String v = kv[1];
						referrer.put(k,v);
					}
				}
			}
		} catch (Exception e) {
		}	
				
		return referrer;
	}
}
