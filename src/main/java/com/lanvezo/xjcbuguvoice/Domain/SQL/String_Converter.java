/*
 * Lets greenDAO store a List<String> property as one JSON text column through Gson and read it
 * back. Both null and empty lists are stored as null, and null reads back as null, so an empty
 * list returns as null rather than empty.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class String_Converter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String s) {
        if (s == null) return null;
        TypeToken<List<String>> listType = new TypeToken<List<String>>() {
        };
        return new Gson().fromJson(s, listType.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> list) {
        if (null == list || list.size() == 0)
            return null;
        else return new Gson().toJson(list);
    }
}
