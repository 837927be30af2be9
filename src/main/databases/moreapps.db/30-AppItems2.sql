-- Innovation apps: the same two tables again for the "innovation" button.
CREATE TABLE AppItems2 (_id INTEGER PRIMARY KEY, _title TEXT, _view TEXT);
INSERT INTO AppItems2 VALUES (1, 'Education Apps', 'educationapps');
INSERT INTO AppItems2 VALUES (2, 'Science Apps', 'scienceapps');
