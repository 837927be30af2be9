-- Tutorial topics of the tablet reader tab/Menu, in list order. _view names the drawables: <view>00index (list
-- row and header) and the pages <view>_1 .. <view>_<pages>; _type is "ref" (pages) or "quiz" (asset <view>.xml).
CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY, _title TEXT, _parent TEXT, _view TEXT, _type TEXT, _pages INTEGER);
INSERT INTO MenuItems VALUES (1, 'Greetings and General Words', '', 'greetings00and00general00words', 'ref', 3);
INSERT INTO MenuItems VALUES (2, 'Conversation and Phrases', '', 'conversation00and00pharses', 'ref', 2);
INSERT INTO MenuItems VALUES (3, 'Making Plans', '', 'making00plans', 'ref', 2);
INSERT INTO MenuItems VALUES (4, 'At the Airport', '', 'at00the00airport', 'ref', 2);
INSERT INTO MenuItems VALUES (5, 'At the Hotel', '', 'at00the00hotel', 'ref', 2);
