CREATE TABLE ProductItems2 (_id INTEGER PRIMARY KEY, _parent TEXT, _name TEXT, _img TEXT, _link TEXT);
INSERT INTO ProductItems2 VALUES (1, 'Education Apps', 'Spelling', 'spellinglogo', 'market://details?id=com.vellanex.spelling');
INSERT INTO ProductItems2 VALUES (2, 'Education Apps', 'English Vocabulary', 'vocabularylogo', 'market://details?id=com.vellanex.vocabulary');
INSERT INTO ProductItems2 VALUES (3, 'Science Apps', 'Biology', 'biologylogo', 'market://details?id=com.vellanex.biology');
INSERT INTO ProductItems2 VALUES (4, 'Science Apps', 'Chemistry', 'chemistrylogo', 'market://details?id=com.vellanex.chemistry');
