-- Phrasebook of the tablet screen tab/language, in list order. _title is shown and names the drawable of the list
-- icon and the header; _type 0 is a tutorial of _pages pages (drawables <_image>_1 .. <_image>_<_pages>),
-- _type 1 a set of phrases (VoiceItemsLanguage with _parent = _title).
CREATE TABLE MenuItemsLanguage (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _type INTEGER, _pages INTEGER);
INSERT INTO MenuItemsLanguage VALUES (1, 'tutorial', 'phrasebook', 0, 2);
INSERT INTO MenuItemsLanguage VALUES (2, 'greetings', 'greetings', 1, 0);
INSERT INTO MenuItemsLanguage VALUES (3, 'airport', 'airport', 1, 0);
INSERT INTO MenuItemsLanguage VALUES (4, 'shopping', 'shopping', 1, 0);
