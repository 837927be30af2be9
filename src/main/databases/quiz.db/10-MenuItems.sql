-- Phone quiz section (slab/QuizList by column position: 2 = _title, the row picture; slab/QuizMenu: _title, _view, _type).
-- _type 0 = reference pages (QuizFormulae shows <_view>_1), 1 = picture quiz (QuizHome reads asset <_view>.xml).
-- Same order as menu.db MenuItems1: QuizList hands the position to tab/NewQuiz, which reads that table.
CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY, _level INTEGER, _title TEXT, _parent TEXT, _view TEXT, _type INTEGER);
INSERT INTO MenuItems VALUES (1, 1, 'quiz001', '', 'quiz00index', 0);
INSERT INTO MenuItems VALUES (2, 1, 'colors', '', 'colors', 1);
INSERT INTO MenuItems VALUES (3, 1, 'shapes', '', 'shapes', 1);
INSERT INTO MenuItems VALUES (4, 1, 'house', '', 'house', 1);
INSERT INTO MenuItems VALUES (5, 1, 'school', '', 'school', 1);
INSERT INTO MenuItems VALUES (6, 1, 'fruits00and00vegetables', '', 'fruits00and00vegetables', 1);
