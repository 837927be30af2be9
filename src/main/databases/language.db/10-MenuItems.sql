-- Phrasebook categories (slab/PhraseMenu): _title is shown and names the category's drawable (list icon and header)
CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _type INTEGER);
INSERT INTO MenuItems VALUES (1, 'greetings', 'greetings', 1);
INSERT INTO MenuItems VALUES (2, 'airport', 'airport', 1);
INSERT INTO MenuItems VALUES (3, 'hotel', 'hotel', 1);
INSERT INTO MenuItems VALUES (4, 'taxi', 'taxi', 1);
INSERT INTO MenuItems VALUES (5, 'shopping', 'shopping', 1);
