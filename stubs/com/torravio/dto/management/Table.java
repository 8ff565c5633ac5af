package com.torravio.dto.management;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/** Stand-in for the Torravio framework: a named table of records in a message. */
@Getter
@RequiredArgsConstructor
public class Table {

    private final String name;
    private final List<Record> records = new ArrayList<>();

    public int getRecordCount() {
        return records.size();
    }

    public Record findRecordByNumber(int pNumber) {
        return records.get(pNumber);
    }

}
