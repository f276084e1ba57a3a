/*
 * Converts an ActionEnum to and from Gson JSON text so greenDAO can keep it in a single TEXT
 * column; null maps to null in both directions, and each call builds a new Gson instance.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActionEnum_Converter implements PropertyConverter<ActionEnum,String> {

    @Override
    public ActionEnum convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // The anonymous subclass keeps the ActionEnum type, which getType hands to Gson as the
        // target for parsing.
        TypeToken<ActionEnum> typeToken=new TypeToken<ActionEnum>(){};
        return new Gson().fromJson(databaseValue,typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(ActionEnum entityProperty) {
        if(entityProperty==null){
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
