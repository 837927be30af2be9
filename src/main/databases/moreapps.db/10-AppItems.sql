-- More apps: categories (_view = icon drawable); their apps are ProductItems rows with _parent = _title.
CREATE TABLE AppItems (_id INTEGER PRIMARY KEY, _title TEXT, _view TEXT);
INSERT INTO AppItems VALUES (1, 'English Apps', 'englishapps');
INSERT INTO AppItems VALUES (2, 'Language Apps', 'languageapps');
INSERT INTO AppItems VALUES (3, 'Grade Apps', 'gradeapps');
