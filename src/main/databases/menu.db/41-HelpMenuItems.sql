-- Help pages and quiz of the tablet screen tab/help, in list order. A "ref" row shows the drawables
-- <view>_1 .. <view>_<pages>; a "quiz" row reads the asset quiz <view>.xml.
CREATE TABLE HelpMenuItems (_id INTEGER PRIMARY KEY, _title TEXT, _parent TEXT, _view TEXT, _type TEXT, _pages INTEGER);
INSERT INTO HelpMenuItems VALUES (1, 'Help and Support', '', 'help00and00support', 'ref', 1);
INSERT INTO HelpMenuItems VALUES (2, 'Using the Flash Cards', '', 'using00flash00cards', 'ref', 3);
INSERT INTO HelpMenuItems VALUES (3, 'Taking a Quiz', '', 'taking00a00quiz', 'ref', 2);
INSERT INTO HelpMenuItems VALUES (4, 'Greetings Quiz', '', 'greetings00quiz', 'quiz', 10);
