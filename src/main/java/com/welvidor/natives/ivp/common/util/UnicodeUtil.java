package com.welvidor.natives.ivp.common.util;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeUtil {

	/**
	 * Unicode转字符串
	 *
	 * @return 结果
	 *
	 */
	public static String unescape(String in) {
		final int len = in.length();
		final StringBuffer sbBuffer = new StringBuffer(len);
		int pos = 0;
		char ch;
		while (pos < len) {
			ch = in.charAt(pos++);
			// A backslash consumes the next char; any escape other than u, t, r, n or f yields
			// that char itself, so \\ becomes one backslash and \q becomes q.
			if (ch == '\\') {
				ch = in.charAt(pos++);
				if (ch == 'u') {
					int value = 0;
					for (int i = 0; i < 4; i++) {
						ch = in.charAt(pos++);
						switch (ch) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							value = (value << 4) + ch - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + ch - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + ch - 'A';
							break;
						default:
							throw new IllegalArgumentException(
									"Malformed   \\uxxxx   encoding.");
						}
					}
					sbBuffer.append((char) value);
				} else {
					if (ch == 't')
						ch = '\t';
					else if (ch == 'r')
						ch = '\r';
					else if (ch == 'n')
						ch = '\n';
					else if (ch == 'f')
						ch = '\f';
					sbBuffer.append(ch);
				}
			} else {
				sbBuffer.append(ch);
			}
		}

		return sbBuffer.toString();

	}

	/**
	 * String padLeft(左补零)
	 * @param len 新串长度
	 * @param c 补的字符
	 */
	public static String padLeft(String str, int len, char c) {
		// Fills a len-char array with c and copies str into its right end, e.g. ("e9", 4, '0')
		// gives "00e9".
		if (str.length() == len) {
			return str;
		}

		char[] ary = new char[len];
		Arrays.fill(ary, c);
		System.arraycopy(str.toCharArray(), 0, ary, len - str.length(),
				str.length());
		return new String(ary);
	}

	/**
	 * Unicode转字符串 (unescape under the name its callers use)
	 */
	public static String unicodeToString(String in) {
		return unescape(in);
	}

	/**
	 * 字符串(String)转换为Unicode字符串
	 *
	 * @return 结果
	 */
	public static String escape(String string) {
		StringBuffer unicode = new StringBuffer();
		for (char c : string.toCharArray()) {
			unicode.append("\\u" + padLeft(Integer.toHexString(c), 4, '0'));
		}
		return unicode.toString();
	}

	public static String unescapeUnicodeSequences(String replaced) {
		Pattern p = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");

		Matcher m = p.matcher(replaced);
		while (m.find()) {
			// Each match's four hex digits become one char, and every copy of that escape in the
			// string is replaced; the matcher keeps scanning the original input.
			char ch = (char) Integer.parseInt(m.group(2), 16);
			replaced = replaced.replace(m.group(1), "" + ch);
		}

		return replaced;
	}
}
