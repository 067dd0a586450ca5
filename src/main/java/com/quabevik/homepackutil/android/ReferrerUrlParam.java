/*
 * Takes a snapshot of the six builder values as key/value pairs in a fixed order, so later builder
 * changes do not affect a created instance; toString joins them with '&' and URL-encodes only the
 * values.
 */
package com.quabevik.homepackutil.android;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The referrer query that the market hands back to the installed launcher:
 * utm_source=…&utm_medium=…&utm_content=…&utm_term=…&utm_campaign=…&buzz=…, each value URL-encoded.
 */
public class ReferrerUrlParam {

	private final String[][] pairs;

	private ReferrerUrlParam(Builder builder) {
		// This order fixes the order of pairs in the output; utm_campaign takes the builder's name
		// value.
		pairs = new String[][] {
				{ "utm_source", builder.source },
				{ "utm_medium", builder.medium },
				{ "utm_content", builder.content },
				{ "utm_term", builder.term },
				{ "utm_campaign", builder.name },
				{ "buzz", builder.buzz } };
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (String[] pair : pairs) {
				// The separator goes before every pair but the first, so two pairs give a=1&b=2.
				if (sb.length() > 0) {
					sb.append('&');
				}
				// Values are form-encoded, so a space becomes '+' and '&' becomes %26; encode
				// throws on a null value, so every setter must be called before toString.
				sb.append(pair[0]).append('=').append(URLEncoder.encode(pair[1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every JVM, so this cannot occur and is rethrown as an
			// error instead of being declared.
			throw new AssertionError(e);
		}
		return sb.toString();
	}

	public static class Builder {
		private String source;
		private String medium;
		private String content;
		private String term;
		private String name;
		private String buzz;

		public void setCampaignSource(String source) {
			this.source = source;
		}

		public void setCampaignMedium(String medium) {
			this.medium = medium;
		}

		public void setCampaignContent(String content) {
			this.content = content;
		}

		public void setCampaignTerm(String term) {
			this.term = term;
		}

		public void setCampaignName(String name) {
			this.name = name;
		}

		public void setCampaignBuzz(String buzz) {
			this.buzz = buzz;
		}

		public ReferrerUrlParam create() {
			return new ReferrerUrlParam(this);
		}
	}
}
