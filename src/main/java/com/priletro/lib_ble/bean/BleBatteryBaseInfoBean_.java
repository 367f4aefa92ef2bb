/*
 * Describes to the ObjectBox store how BleBatteryBaseInfoBean is persisted. It covers the entity's
 * names and its model id of 1, and 26 properties: a long id, two booleans (isCharge and
 * isDisCharge) and 23 strings. It also supplies the factory that creates cursors for reading and
 * writing rows, and the getter that reads an object's id. The EntityInfo methods only return the
 * static fields, and the properties depend on the static instance being built first.
 */
package com.priletro.lib_ble.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BleBatteryBaseInfoBean".
 */
public final class BleBatteryBaseInfoBean_ implements EntityInfo<BleBatteryBaseInfoBean> {

    /**
     * The same string is used for both the database name and the entity name, returned by
     * getDbName and getEntityName respectively.
     */
    public static final String __DB_NAME = "BleBatteryBaseInfoBean";

    /**
     * Model id of this entity type; ChangeNameBean_ uses 2, so each entity type in the store has
     * its own number.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "BleBatteryBaseInfoBean";

    public static final Class<BleBatteryBaseInfoBean> __ENTITY_CLASS = BleBatteryBaseInfoBean.class;

    /**
     * getCursorFactory returns this factory, so every cursor for this entity comes from it.
     */
    public static final CursorFactory<BleBatteryBaseInfoBean> __CURSOR_FACTORY = new BleBatteryBaseInfoBeanCursor.BleBatteryBaseInfoBeanCursorFactory();
    public static final BleBatteryBaseInfoIdGetter __ID_GETTER = new BleBatteryBaseInfoIdGetter();
    /**
     * Must stay above the properties: static fields initialize in textual order, and each Property
     * below takes __INSTANCE, so moving it lower would hand them null.
     */
    public final static BleBatteryBaseInfoBean_ __INSTANCE = new BleBatteryBaseInfoBean_();

    /**
     * The arguments are ordinal, property id, Java type and name; only this one adds the id flag
     * true and the database name. Each later property has id equal to ordinal plus one, for
     * example maxV with ordinal 25 and id 26.
     */
    public final static Property<BleBatteryBaseInfoBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<BleBatteryBaseInfoBean> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");

    public final static Property<BleBatteryBaseInfoBean> instDate = new Property<>(__INSTANCE, 2, 3, String.class, "instDate");

    public final static Property<BleBatteryBaseInfoBean> mac = new Property<>(__INSTANCE, 3, 4, String.class, "mac");

    public final static Property<BleBatteryBaseInfoBean> name = new Property<>(__INSTANCE, 4, 5, String.class, "name");

    public final static Property<BleBatteryBaseInfoBean> totalV = new Property<>(__INSTANCE, 5, 6, String.class, "totalV");

    public final static Property<BleBatteryBaseInfoBean> current = new Property<>(__INSTANCE, 6, 7, String.class, "current");

    public final static Property<BleBatteryBaseInfoBean> residualCapacity = new Property<>(__INSTANCE, 7, 8, String.class, "residualCapacity");

    public final static Property<BleBatteryBaseInfoBean> standardCapacity = new Property<>(__INSTANCE, 8, 9, String.class, "standardCapacity");

    public final static Property<BleBatteryBaseInfoBean> cycles = new Property<>(__INSTANCE, 9, 10, String.class, "cycles");

    public final static Property<BleBatteryBaseInfoBean> dateOfProduction = new Property<>(__INSTANCE, 10, 11, String.class, "dateOfProduction");

    public final static Property<BleBatteryBaseInfoBean> equilibrium = new Property<>(__INSTANCE, 11, 12, String.class, "equilibrium");

    public final static Property<BleBatteryBaseInfoBean> equilibriumHigh = new Property<>(__INSTANCE, 12, 13, String.class, "equilibriumHigh");

    /**
     * These two keep their capitalized spelling as the stored property names, so queries must use
     * them exactly as written.
     */
    public final static Property<BleBatteryBaseInfoBean> ProtectionOfState = new Property<>(__INSTANCE, 13, 14, String.class, "ProtectionOfState");

    public final static Property<BleBatteryBaseInfoBean> SoftwareVersion = new Property<>(__INSTANCE, 14, 15, String.class, "SoftwareVersion");

    public final static Property<BleBatteryBaseInfoBean> residualCapacityPercentage = new Property<>(__INSTANCE, 15, 16, String.class, "residualCapacityPercentage");

    public final static Property<BleBatteryBaseInfoBean> controlState = new Property<>(__INSTANCE, 16, 17, String.class, "controlState");

    /**
     * Only this field and isDisCharge are stored as booleans. All other properties except the long
     * id are strings, so numeric readings such as temp or cycles are compared as text in queries.
     */
    public final static Property<BleBatteryBaseInfoBean> isCharge = new Property<>(__INSTANCE, 17, 18, boolean.class, "isCharge");

    public final static Property<BleBatteryBaseInfoBean> isDisCharge = new Property<>(__INSTANCE, 18, 19, boolean.class, "isDisCharge");

    public final static Property<BleBatteryBaseInfoBean> batteryNumber = new Property<>(__INSTANCE, 19, 20, String.class, "batteryNumber");

    public final static Property<BleBatteryBaseInfoBean> numberNTC = new Property<>(__INSTANCE, 20, 21, String.class, "numberNTC");

    public final static Property<BleBatteryBaseInfoBean> temp = new Property<>(__INSTANCE, 21, 22, String.class, "temp");

    public final static Property<BleBatteryBaseInfoBean> tempMin = new Property<>(__INSTANCE, 22, 23, String.class, "tempMin");

    public final static Property<BleBatteryBaseInfoBean> tempMax = new Property<>(__INSTANCE, 23, 24, String.class, "tempMax");

    public final static Property<BleBatteryBaseInfoBean> minV = new Property<>(__INSTANCE, 24, 25, String.class, "minV");

    public final static Property<BleBatteryBaseInfoBean> maxV = new Property<>(__INSTANCE, 25, 26, String.class, "maxV");

    /**
     * Generic arrays cannot be created directly, so a raw Property array is used and the unchecked
     * warning is suppressed. Entries are listed in ordinal order, so index i holds the property
     * whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BleBatteryBaseInfoBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            data,
            instDate,
            mac,
            name,
            totalV,
            current,
            residualCapacity,
            standardCapacity,
            cycles,
            dateOfProduction,
            equilibrium,
            equilibriumHigh,
            ProtectionOfState,
            SoftwareVersion,
            residualCapacityPercentage,
            controlState,
            isCharge,
            isDisCharge,
            batteryNumber,
            numberNTC,
            temp,
            tempMin,
            tempMax,
            minV,
            maxV
    };

    /**
     * Points at the same object as id, the only property built with the id flag set.
     */
    public final static Property<BleBatteryBaseInfoBean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BleBatteryBaseInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<BleBatteryBaseInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BleBatteryBaseInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BleBatteryBaseInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<BleBatteryBaseInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Reads the id through the entity's getId method, while ChangeNameIdGetter reads the field
     * directly. A null object throws NullPointerException here.
     */
    public static final class BleBatteryBaseInfoIdGetter implements IdGetter<BleBatteryBaseInfoBean> {
        @Override
        public long getId(BleBatteryBaseInfoBean object) {
            return object.getId();
        }
    }

}
