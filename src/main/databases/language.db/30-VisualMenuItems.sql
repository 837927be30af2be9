-- Visual dictionary categories (slab/VisualPhraseMenu): _title is shown and names the category's drawable
CREATE TABLE VisualMenuItems (_id INTEGER PRIMARY KEY, _title TEXT, _image TEXT, _type INTEGER);
INSERT INTO VisualMenuItems VALUES (1, 'colors', 'colors', 1);
INSERT INTO VisualMenuItems VALUES (2, 'house', 'house', 1);
INSERT INTO VisualMenuItems VALUES (3, 'school', 'school', 1);
INSERT INTO VisualMenuItems VALUES (4, 'shapes', 'shapes', 1);
