-- Visual dictionary of the tablet screen tab/dictionary, in list order. _title is shown and names the drawable of the
-- list icon and the header; _type 0 is a tutorial of _pages pages (drawables <_image>_1 .. <_image>_<_pages>),
-- _type 1 a set of words (DictionarySubItems with _parent = _title).
CREATE TABLE DictionaryMainItems (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _type INTEGER, _pages INTEGER);
INSERT INTO DictionaryMainItems VALUES (1, 'tutorial', 'visual00dictionary', 0, 3);
INSERT INTO DictionaryMainItems VALUES (2, 'colors', 'colors', 1, 0);
INSERT INTO DictionaryMainItems VALUES (3, 'house', 'house', 1, 0);
INSERT INTO DictionaryMainItems VALUES (4, 'school', 'school', 1, 0);
INSERT INTO DictionaryMainItems VALUES (5, 'shapes', 'shapes', 1, 0);
