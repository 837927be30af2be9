-- Tutorial topics the phone Menu lists (slab/Menu.fillMenu); _view names the lesson pages <view>_<n> and the header <view>00index
CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_level INTEGER,_title TEXT, _parent TEXT, _view TEXT, _type INTEGER, _pages INTEGER);
INSERT INTO MenuItems VALUES (1, 1, 'Greetings and General Words', NULL, 'greetings00and00general00words', 0, 3);
INSERT INTO MenuItems VALUES (2, 1, 'Numbers', NULL, 'numbers', 0, 2);
INSERT INTO MenuItems VALUES (3, 1, 'Making Plans', NULL, 'making00plans', 0, 2);
INSERT INTO MenuItems VALUES (4, 1, 'At the Airport', NULL, 'at00the00airport', 0, 2);
-- A topic of _type 2 opens BasicMenu (Menu fires "com.communicationskills.action.BASICMENU" with head=_title),
-- which lists the rows whose _parent is that title. Menu lists every row, so the two lessons show there too.
INSERT INTO MenuItems VALUES (5, 1, 'Travel Phrases', NULL, 'travel00phrases', 2, 0);
INSERT INTO MenuItems VALUES (6, 2, 'At the Hotel', 'Travel Phrases', 'at00the00hotel', 0, 2);
INSERT INTO MenuItems VALUES (7, 2, 'In the Taxi', 'Travel Phrases', 'in00the00taxi', 0, 2);
