CREATE TABLE ProductItems (_id INTEGER PRIMARY KEY, _parent TEXT, _name TEXT, _img TEXT, _link TEXT);
INSERT INTO ProductItems VALUES (1, 'English Apps', 'English Grammar', 'englishgrammarlogo', 'market://details?id=com.vellanex.englishgrammar');
INSERT INTO ProductItems VALUES (2, 'English Apps', 'American English', 'americanenglishlogo', 'market://details?id=com.vellanex.americanenglish');
INSERT INTO ProductItems VALUES (3, 'English Apps', 'English Writing', 'englishwritinglogo', 'market://details?id=com.vellanex.englishwriting');
INSERT INTO ProductItems VALUES (4, 'Language Apps', 'Learn Portuguese', 'learnportugueselogo', 'market://details?id=com.vellanex.learnportuguese');
INSERT INTO ProductItems VALUES (5, 'Language Apps', 'European Portuguese', 'europeanportugueselogo', 'market://details?id=com.vellanex.europeanportuguese');
INSERT INTO ProductItems VALUES (6, 'Grade Apps', 'Grade 6 English', 'grade6englishlogo', 'market://details?id=com.vellanex.grade6english');
INSERT INTO ProductItems VALUES (7, 'Grade Apps', 'Grade 7 English', 'grade7englishlogo', 'market://details?id=com.vellanex.grade7english');
