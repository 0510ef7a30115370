/*
 * Holds one untyped target object and reads it as a different type for each callback or helper it
 * serves: request options, a popup controller, a checkable menu item, a list or a sensitive-word
 * trie. Which methods work depends on what target currently holds, because each casts it without
 * checking. The shared instance starts with a LinkedList target. To build the trie, call
 * loadSensitiveWords to read words from assets, then pass the set to buildWordTrie, which replaces
 * target with the trie root.
 */
package app.sensitive

import android.content.res.Resources
import carbon.widget.CheckStateListener
import carbon.widget.CheckableMenuStripItem
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import checks.CheckState
import com.bumptech.glide.Glide
import carbon.widget.MenuCallback
import popups.PopupController
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.config.SelectorConfig

class DelegateWrapper(@JvmField var target: Any?) : MenuCallback, CheckStateListener, PopupController.Listener, Glide.RequestOptionsFactory {

    constructor() : this(null as Any?);

    /**
     * An i of 11 gives a CopyOnWriteArrayList, and any other value gives a LinkedList; getLastItem
     * only accepts the LinkedList.
     */
    constructor(i: Int, z: Boolean):this(null as Any?){
        target = when(i){
            11 -> CopyOnWriteArrayList<Any>()
            else -> LinkedList<Any>()
        }
    }

    /**
     * A null target yields new default options, while a non-null target of another type throws
     * ClassCastException.
     */
    override fun build(): RequestOptions {
        target.let {
            val builder = target as RequestOptions?
            return builder?:RequestOptions()
        }
    }

    override fun onAction(){
        // Target must be a PopupController; nothing happens if it has no listener.
        val popIDVerifyView: PopupController.Listener? = (target as PopupController).listener;
        if (popIDVerifyView != null) {
            popIDVerifyView.onAction();
        }
    }

    // 构建敏感词库
    fun buildWordTrie(set: HashSet<String>){
        // Each character of a word is a nested map keyed by Char, so "ab" and "ac" share the 'a'
        // node, and their 'b' and 'c' nodes get isEnd "1".
        val sensitiveTrie: HashMap<Any?, Any?> = HashMap(set.size)
        target = sensitiveTrie
        for( word in set){
            var map: MutableMap<Any?, Any?> = sensitiveTrie
            for( char in word.indices){
                val charX: Char = word[char]
                val value = map[charX]
                map =  if (value!= null) {
                    value as MutableMap<Any?, Any?>
                } else {
                    (com.google.protobuf.SharedHelpers.C("isEnd","0") as MutableMap<Any?, Any?>).also{
                        map.put(charX, it);
                    }
                }
                // 如果这是一个词的末尾
                if (char == word.length - 1) {
                    map["isEnd"] = "1"
                }
            }
        }
    }

    override fun onStateChanged(d: CheckState?) {
        // Target must be a CheckableMenuStripItem.
        val appCompatSelectCompat = target as CheckableMenuStripItem;
        // Only the CHECKED state sets checked to true.
        appCompatSelectCompat.checked = d == CheckState.CHECKED;
    }

    fun getLastItem(): SelectorConfig{
        // An empty list yields a new SelectorConfig rather than throwing.
        if ((target as LinkedList<*>).size > 0){
            return (target as LinkedList<*>).last as SelectorConfig
        }
        return SelectorConfig()
    }

    companion object{
        @Volatile
        @JvmField
        var instance: DelegateWrapper? = null;

        @JvmStatic
        fun getInstance(): DelegateWrapper = instance ?: synchronized(
            DelegateWrapper::class.java
        ){
            // The second null check inside the lock makes concurrent first callers share one
            // instance.
            instance ?: DelegateWrapper(0, false).also { instance = it }
        }

        // 读取 assets 中的敏感词列表
        @JvmStatic
        @Throws(IOException::class)
        fun loadSensitiveWords(resources: Resources): HashSet<String> {
            // The use blocks close the asset even on failure, and a failure to open propagates as
            // IOException.
            return resources.assets.open("SensitiveWord.txt").use { open ->
                InputStreamReader(open, "UTF-8").use { inputStreamReader ->
                    val linkedHashSet: HashSet<String> = HashSet()
                    try {
                        val bufferedReader = BufferedReader(inputStreamReader)
                        while (true){
                            var readLine: String = bufferedReader.readLine() ?: break;
                            // Only while the set is still empty, a leading 65279 character is
                            // stripped from lines longer than one character.
                            if (linkedHashSet.size == 0 && (readLine.trim().firstOrNull() == 65279.toChar()) && readLine.length > 1) {
                                readLine = readLine.substring(1)
                            }
                            // The HashSet drops duplicate lines, while empty lines are kept.
                            linkedHashSet.add(readLine)
                        }
                    } catch (e2: Exception) {
                        // Read errors are swallowed here, so the lines read so far are returned.
                        e2.printStackTrace()
                    }
                    linkedHashSet
                }
            }
        }
    }
}
