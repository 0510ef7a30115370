package com.welvidor.natives.ivp.common.util;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One map is shared through the static instance field: the sensitive-word trie, built on first
 * use from the SensitiveWord.txt asset (one word a line). Each node maps a Char to its child and
 * holds "isEnd" = "1" where a word ends.
 */
public final class MapHolder {
    public HashMap map;

    public static MapHolder instance = new MapHolder();

    /** The sensitive words that occur in text (the longest one at each start position). */
    public Set<String> getSensitiveWords(String text, Resources resources) {
        if (map == null) {
            map = buildTrie(readWords(resources));
        }
        Set<String> found = new HashSet<>();
        for (int i = 0; i < text.length(); i++) {
            Map node = map;
            int end = -1;
            for (int j = i; j < text.length(); j++) {
                node = (Map) node.get(text.charAt(j));
                if (node == null) break;
                if ("1".equals(node.get("isEnd"))) end = j;
            }
            if (end >= 0) found.add(text.substring(i, end + 1));
        }
        return found;
    }

    private static Set<String> readWords(Resources resources) {
        Set<String> words = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                resources.getAssets().open("SensitiveWord.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A byte-order mark may lead the first line.
                if (words.isEmpty() && line.length() > 1 && line.charAt(0) == '\uFEFF') {
                    line = line.substring(1);
                }
                if (!line.isEmpty()) words.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static HashMap buildTrie(Set<String> words) {
        HashMap<Object, Object> root = new HashMap<>(words.size());
        for (String word : words) {
            Map<Object, Object> node = root;
            for (int i = 0; i < word.length(); i++) {
                Object child = node.get(word.charAt(i));
                if (child == null) {
                    Map<Object, Object> created = new HashMap<>();
                    created.put("isEnd", "0");
                    node.put(word.charAt(i), created);
                    child = created;
                }
                node = (Map<Object, Object>) child;
                if (i == word.length() - 1) node.put("isEnd", "1");
            }
        }
        return root;
    }
}
