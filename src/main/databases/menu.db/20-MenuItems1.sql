-- Quiz section of the tablet (tab/NewQuiz reads it by column position: 2 = _title, 4 = _view, 5 = _type; tab/test
-- by name), in list order. _title names the drawable of NewQuiz's list row and title image; _view names the asset
-- quiz <view>.xml ("quiz") or the page drawables <view>_1 .. ("ref"), and test's list row <view>00index.
-- Same order as quiz.db MenuItems: the phone's slab/QuizList hands its position to tab/NewQuiz.
CREATE TABLE MenuItems1 (_id INTEGER PRIMARY KEY, _level INTEGER, _title TEXT, _parent TEXT, _view TEXT, _type TEXT, _pages INTEGER);
INSERT INTO MenuItems1 VALUES (1, 1, 'quiz001', '', 'quiz00index', 'ref', 1);
INSERT INTO MenuItems1 VALUES (2, 1, 'colors', '', 'colors', 'quiz', 10);
INSERT INTO MenuItems1 VALUES (3, 1, 'shapes', '', 'shapes', 'quiz', 10);
INSERT INTO MenuItems1 VALUES (4, 1, 'house', '', 'house', 'quiz', 10);
INSERT INTO MenuItems1 VALUES (5, 1, 'school', '', 'school', 'quiz', 10);
INSERT INTO MenuItems1 VALUES (6, 1, 'fruits00and00vegetables', '', 'fruits00and00vegetables', 'quiz', 10);
