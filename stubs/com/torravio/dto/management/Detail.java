package com.torravio.dto.management;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the Torravio framework: the message, its control fields, tables and origin. */
@Getter
@Setter
public class Detail extends Record {

    private final List<Table> tables = new ArrayList<>();
    private Integer company;
    private Integer originBranch;
    private Integer originOffice;
    private Date accountingDate;
    private String user;

    public Table findTableByName(String pName) {
        return tables.stream().filter(table -> table.getName().equals(pName)).findFirst().orElse(null);
    }

}
