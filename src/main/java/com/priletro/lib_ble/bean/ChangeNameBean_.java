/*
 * Metadata ObjectBox uses to store ChangeNameBean as entity id 2, with three properties: a long
 * id, then string mac and string name. ChangeNameBeanCursor reads the mac and name property ids
 * from here, and it also takes its id getter from this class. All EntityInfo methods return static
 * fields, which are set up in declaration order.
 */
package com.priletro.lib_ble.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChangeNameBean".
 */
public final class ChangeNameBean_ implements EntityInfo<ChangeNameBean> {

    public static final String __DB_NAME = "ChangeNameBean";

    /**
     * BleBatteryBaseInfoBean_ uses 1 for its own entity id.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ChangeNameBean";

    public static final Class<ChangeNameBean> __ENTITY_CLASS = ChangeNameBean.class;

    public static final CursorFactory<ChangeNameBean> __CURSOR_FACTORY = new ChangeNameBeanCursor.ChangeNameBeanCursorFactory();
    public static final ChangeNameIdGetter __ID_GETTER = new ChangeNameIdGetter();
    /**
     * Declared before the properties because each Property constructor receives it, and static
     * fields initialize top to bottom.
     */
    public final static ChangeNameBean_ __INSTANCE = new ChangeNameBean_();

    /**
     * Ordinal 0 with property id 1, flagged as the id and stored as "id". mac and name follow with
     * ordinals 1 and 2 and ids 2 and 3.
     */
    public final static Property<ChangeNameBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ChangeNameBean> mac = new Property<>(__INSTANCE, 1, 2, String.class, "mac");

    public final static Property<ChangeNameBean> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    @SuppressWarnings("unchecked")
    public final static Property<ChangeNameBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            mac,
            name
    };

    public final static Property<ChangeNameBean> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChangeNameBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<ChangeNameBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ChangeNameBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ChangeNameBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ChangeNameBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final class ChangeNameIdGetter implements IdGetter<ChangeNameBean> {
        @Override
        public long getId(ChangeNameBean object) {
            // Reads the public id field directly; a null object throws NullPointerException.
            return object.id;
        }
    }

}
