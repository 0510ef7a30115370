/*
 * Keeps adapter rows in a public list whose position doubles as the row id. add, insert, addAll
 * and replaceAll each call notifyDataSetChanged so that attached views refresh.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<T>();

    public void add(T t) {
        items.add(t);
        notifyDataSetChanged();
    }

    public void insert(T t, int index) {
        // index must lie between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        items.add(index, t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        // Does not notify observers; views update on the next add, insert, addAll or replaceAll.
        items.clear();
    }

    public List<T> getItems() {
        return items;
    }

    public void replaceAll(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
