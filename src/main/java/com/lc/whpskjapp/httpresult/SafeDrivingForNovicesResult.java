/*
 * Response holder whose data pairs a Book (title, picurl, author, press) with two BookRecord
 * entries, first_record and book_record.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class SafeDrivingForNovicesResult extends BaseDataResult {
    public DataResult data;

    public class DataResult {

        public BookRecord first_record;
        public Book book;
        public BookRecord book_record;
    }

    public class Book {

        public String title;
        public String picurl;
        public String author;
        public String press;
    }

    /**
     * Both record fields of DataResult share this id and title shape.
     */
    public class BookRecord {

        public String title;
        public String id;
    }
}
