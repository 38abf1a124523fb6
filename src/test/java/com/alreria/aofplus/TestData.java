/*
 * Gives tests one shared Realm, a way to empty every model table listed in MODELS, and a way to
 * create an object and fill it inside a single write transaction.
 */
package com.alreria.aofplus;

import io.realm.Realm;
import io.realm.RealmObject;

import unnamed.Account;
import unnamed.AnswerRecord;
import unnamed.Category;
import unnamed.ConfigBase;
import unnamed.Contact;
import unnamed.CourseRecord;
import unnamed.ExamRecord;
import unnamed.Message;
import unnamed.Note;
import unnamed.Photo;
import unnamed.Review;
import unnamed.Session;

// Test data made through the Realm stand-in: a clean store before each test, and objects built on it.
final class TestData {

    /**
     * reset deletes only these classes. A model missing from this list keeps its rows from one
     * test to the next.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends RealmObject>[] MODELS = new Class[]{Account.class, AnswerRecord.class, Category.class,
            ConfigBase.class, Contact.class, CourseRecord.class, ExamRecord.class, Message.class, Note.class, Photo.class,
            Review.class, Session.class};

    /**
     * Opened once when the class loads, and shared by every test and helper that uses it.
     */
    static final Realm REALM = Realm.getDefaultInstance();

    interface Filler<T> {
        void fill(T object);
    }

    static void reset() {
        REALM.executeTransaction(realm -> {
            for (Class<? extends RealmObject> model : MODELS) {
                realm.where(model).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates and fills the object in one transaction, so every setter runs while the realm is
     * writable. The lambda cannot assign a local variable, so the one-element array carries the
     * object out, and model.cast restores its type.
     */
    static <T extends RealmObject> T add(Class<T> model, Filler<T> filler) {
        final Object[] made = new Object[1];
        REALM.executeTransaction(realm -> {
            T object = realm.createObject(model);
            filler.fill(object);
            made[0] = object;
        });
        return model.cast(made[0]);
    }
}
