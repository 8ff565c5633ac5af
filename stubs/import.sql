-- Stand-in data for the Torravio framework: insurance types (01 non-life, 02 life) and subsystem 06's product relationships.
insert into Tsafeloanid (pk, vida) values ('01', '0'), ('02', '1');
insert into Tproductrelationshipid (pk, csubsistema, esprincipal) values ('TIT', '06', '1'), ('COT', '06', '0');
